/*
 * Plain holder for one shop record: avatar, shop title, real name, id, member id, check flag, add
 * time, phone and pid. Each is a String with a matching getter and setter. No setter checks or
 * converts its value, so a field stays null until it is set and is returned exactly as it was
 * stored.
 */
package cn.obritor.commonui.user.mode;

public class ShopInfo {
    private String avatar;
    private String shop_title;
    private String realname;
    /**
     * Kept apart from member_id and pid; the class does nothing to relate the three ids.
     */
    private String id;
    private String member_id;
    /**
     * A String, not a boolean, so callers must read its text themselves to decide the checked
     * state.
     */
    private String is_check;
    private String add_time;
    private String buessiness_phone;
    private String pid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBuessiness_phone() {
        return buessiness_phone;
    }

    public void setBuessiness_phone(String buessiness_phone) {
        this.buessiness_phone = buessiness_phone;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
