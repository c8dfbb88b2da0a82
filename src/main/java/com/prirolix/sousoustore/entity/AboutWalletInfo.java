/*
 * Holds one question and its answer, filled by the two-argument constructor or by the empty
 * constructor plus setters; toString prints both and shows null for unset ones.
 */
package com.prirolix.sousoustore.entity;

public class AboutWalletInfo {
	private String Question;
	private String Answer;
	public String getQuestion() {
		return Question;
	}
	public void setQuestion(String question) {
		Question = question;
	}
	public String getAnswer() {
		return Answer;
	}
	public void setAnswer(String answer) {
		Answer = answer;
	}
	@Override
	public String toString() {
		return "AboutWalletInfo [Question=" + Question + ", Answer=" + Answer
				+ "]";
	}
	public AboutWalletInfo(String question, String answer) {
		super();
		Question = question;
		Answer = answer;
	}
	public AboutWalletInfo() {
		super();
	}
}
