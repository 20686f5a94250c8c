// Stand-in for the app's backend server (not published): the routes for withdraw accounts, star points, expense records, shops a member opens, orders.
package stubserver;

final class CommonuiRoutes {
    private CommonuiRoutes() {
    }

    static void register(BackendServer s) {
    }
}
