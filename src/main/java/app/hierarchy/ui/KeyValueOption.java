/*
 * Holds a key, a value and an enabled flag through plain getters and setters, on top of
 * BaseFragment. The enabled flag starts false until setEnabled changes it.
 */
package app.hierarchy.ui;

import app.base.BaseFragment;

public class KeyValueOption extends BaseFragment {
    public String key;
    public String value;
    public boolean enabled = false;

    public KeyValueOption() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
