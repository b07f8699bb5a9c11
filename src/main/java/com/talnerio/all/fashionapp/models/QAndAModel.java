/*
 * Mutable pair of a title string and an answer string with no JSON annotations; both stay null
 * until their setters run.
 */
package com.talnerio.all.fashionapp.models;

public class QAndAModel {

    private String Title;
    private String answer;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }


}
