// Stand-in for the app's backend server (not published): the routes for the points mall.
package stubserver;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(BackendServer s) {
    }
}
