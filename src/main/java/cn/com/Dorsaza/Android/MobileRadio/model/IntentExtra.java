package cn.com.Dorsaza.Android.MobileRadio.model;

/**
 * One named int value put on an intent ("EXTRA_SEEK", "EXTRA_ERROR", "EXTRA_PROGRESS", ...).
 */
public class IntentExtra {
    private final String key;
    private final int value;

    public IntentExtra(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * getName returns the same key as getKey, so either one works when putting the extra.
     */
    public String getName() {
        return this.key;
    }

    public int getValue() {
        return this.value;
    }
}
