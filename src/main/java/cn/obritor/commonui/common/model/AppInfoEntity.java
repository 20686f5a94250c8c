/*
 * Holds two string flags and a list of payment methods; isMerchanOpenLevel and isUserOpenLevel
 * treat only the exact string "1" as on, so null, "0" or anything else counts as off.
 */
package cn.obritor.commonui.common.model;

import java.util.ArrayList;
import java.util.List;

public class AppInfoEntity {
    /**
     * open_level : 是否开启积分赠送等级 1开启 0 不开启
     * user_open_level : 是否开启用户发放积分 返回值 1开启 0 不开启
     */

    private String open_level;
    private String user_open_level;
    private List<PayMethod> list;

    public static class PayMethod {
        public int type;
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * When open_level is not "1", the field is replaced by a new empty list and that list is
     * returned, so the stored methods are lost for good; when it is "1", the field is returned as
     * is, or null if it was never set.
     */
    public List<PayMethod> getPayMethod() {
        if (isMerchanOpenLevel()) {
            return list;
        } else {
            list = new ArrayList<>();
            return list;
        }
    }

    public boolean isMerchanOpenLevel() {
        return "1".equals(open_level);
    }

    public boolean isUserOpenLevel() {
        return "1".equals(user_open_level);
    }

    public String getOpen_level() {
        return open_level;
    }

    public void setOpen_level(String open_level) {
        this.open_level = open_level;
    }

    public String getUser_open_level() {
        return user_open_level;
    }

    public void setUser_open_level(String user_open_level) {
        this.user_open_level = user_open_level;
    }
}
