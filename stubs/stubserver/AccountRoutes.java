// Stand-in for the app's backend server (not published): the routes for register, password recovery, user centre, profile, certification, settings, member upgrade.
package stubserver;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer s) {
    }
}
