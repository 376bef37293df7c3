/*
 * Wraps one public boolean, false by default, readable directly or through its accessors.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class ExpandableListBooleanObject implements Serializable {
    public boolean fucus;

    public boolean getfucus() {
        return fucus;
    }

    public void setfucus(boolean fucus) {
        this.fucus = fucus;
    }
}
