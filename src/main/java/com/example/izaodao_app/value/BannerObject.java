/*
 * Holds a banner's link and url; the fields are public, so the lower-case getters and setters are
 * not the only way to reach them.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class BannerObject implements Serializable {
    public String link;
    public String url;

    public String getlink() {
        return this.link;
    }

    public String geturl() {
        return this.url;
    }

    public void setlink(String link) {
        this.link = link;
    }

    public void seturl(String url) {
        this.url = url;
    }
}
