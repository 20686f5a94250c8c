/*
 * Holds the base server address string for request configuration.
 */
package cn.obritor.commonui.common.quest;

public interface NetQuestConfig {

    String HTTP_API = "http://203.0.113.10/";
}
