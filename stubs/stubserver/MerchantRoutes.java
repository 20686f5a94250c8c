// Stand-in for the app's backend server (not published): the routes for merchants, shop details, collecting, paying at a shop, promotion.
package stubserver;

final class MerchantRoutes {
    private MerchantRoutes() {
    }

    static void register(BackendServer s) {
    }
}
