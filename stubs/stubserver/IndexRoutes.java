// Stand-in for the app's backend server (not published): the routes for the main screen, home tab, cities, search.
package stubserver;

final class IndexRoutes {
    private IndexRoutes() {
    }

    static void register(BackendServer s) {
    }
}
