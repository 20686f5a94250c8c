/*
 * Subclasses FileProvider unchanged, giving its behaviour a separate class name.
 */
package cn.obritor.commonui.common.provider;

import android.support.v4.content.FileProvider;

public class BuglyProvider extends FileProvider {
}
