/*
 * Holds a name and a selected flag for one choosable entry; the flag starts false until setStatue
 * changes it.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class AlarmChooseObject implements Serializable{

    private String strName;
    private boolean statue = false;

    public String getStrName() {
        return strName;
    }

    public boolean isStatue() {
        return statue;
    }

    public void setStatue(boolean statue) {
        this.statue = statue;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
