// Stand-in for the app's backend server (not published): the routes for the message centre.
package stubserver;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(BackendServer s) {
    }
}
