package cn.obritor.shangshengxinghuo.index.model;

/**
 * One home banner: the image to show and the page a tap opens.
 */
public class BannerInfo {
    private String save_path;
    private String url;

    public String getSave_path() {
        return save_path;
    }

    public String getUrl() {
        return url;
    }
}
