package com.example.izaodao_app.value;

import java.io.Serializable;

public class MyPersonCenterObject implements Serializable{
	private String usernam;
	private String img;
	
	public String getImg() {
		return img;
	}
	public String getUsernam() {
		return usernam;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setUsernam(String usernam) {
		this.usernam = usernam;
	}
}
