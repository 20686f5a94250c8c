/*
 * Card type option whose id, title and checked flag are handed straight to the SelectTypeInfo
 * constructor.
 */
package cn.obritor.commonui.user.mode;

public class CardTypeInfo extends SelectTypeInfo {
    public CardTypeInfo(String id, String title, boolean isCheck) {
        super(id, title, isCheck);
    }

    public CardTypeInfo() {

    }
}
