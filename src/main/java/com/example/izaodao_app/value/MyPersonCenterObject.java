/*
 * Holds a user's name and image string in two private fields with plain accessors, both null until
 * set.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class MyPersonCenterObject implements Serializable{
	private String username;
	private String img;
	
	public String getImg() {
		return img;
	}
	public String getUsername() {
		return username;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
