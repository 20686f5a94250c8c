/*
 * Holds the app's JPush message permission name as a constant string.
 */
package cn.obritor.shangshengxinghuo;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="cn.obritor.shangshengxinghuo.permission.JPUSH_MESSAGE";
    }
}
