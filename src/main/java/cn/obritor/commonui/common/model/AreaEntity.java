/*
 * Plain data for a three-level area tree, exposed through getters only. Values come from
 * deserialization, such as the session read in ChooserHelper.
 */
package cn.obritor.commonui.common.model;

import java.util.List;

/**
 * A province with its cities (child), each city with its districts (child).
 */
public class AreaEntity {
    private String id;
    private String title;
    /**
     * May be null when an entry has no children; WheelAreaPicker and ChooserHelper treat null as
     * no children.
     */
    private List<ChildBeanX> child;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    /**
     * A city.
     */
    public static class ChildBeanX {
        private String id;
        private String title;
        /**
         * May also be null; the same consumers check it before use.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * A district.
         */
        public static class ChildBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
