/*
 * Adds two string properties, personate and roleImage, to BaseActor, each read and written through
 * a plain getter and setter.
 */
package com.dravenix.pro.bean;

public class ActorBean extends BaseActor {

	private String personate;
	private String roleImage;

	public String getPersonate() {
		return personate;
	}

	public void setPersonate(String personate) {
		this.personate = personate;
	}

	public String getRoleImage() {
		return roleImage;
	}

	public void setRoleImage(String roleImage) {
		this.roleImage = roleImage;
	}

}
