package cn.obritor.shangshengxinghuo.index.model;

/**
 * The city the server picks for a located city name; same fields as CityInfo.
 */
public class DefaultAddressInfo extends CityInfo {
}
