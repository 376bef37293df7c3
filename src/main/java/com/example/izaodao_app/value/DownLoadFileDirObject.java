/*
 * Pairs a name with a checked flag that starts false and can be toggled through setCheck; no other
 * logic is present.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class DownLoadFileDirObject implements Serializable {

    private String name;
    private boolean isCheck=false;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }
}
