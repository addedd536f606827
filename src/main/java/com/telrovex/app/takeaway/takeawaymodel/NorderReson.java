/*
 * Pairs a reason text with an isChoose flag, both set by the only constructor and changeable
 * afterwards through the setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class NorderReson {

	private String text;

	private int isChoose;

	public NorderReson(String text, int isChoose) {
		this.text = text;
		this.isChoose = isChoose;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getIsChoose() {
		return isChoose;
	}

	public void setIsChoose(int isChoose) {
		this.isChoose = isChoose;
	}
}
