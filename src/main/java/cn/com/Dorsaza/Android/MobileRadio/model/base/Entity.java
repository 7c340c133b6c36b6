/*
 * Abstract base offering resetAll: it resets each ListItem element of a list, then clears it; null
 * lists are skipped.
 */
package cn.com.Dorsaza.Android.MobileRadio.model.base;

import java.util.List;

public abstract class Entity {
    protected void resetAll(List list) {
        if (list != null) {
            for (Object next : list) {
                if (next instanceof ListItem) {
                    ((ListItem) next).reset();
                }
            }
            list.clear();
        }
    }
}
