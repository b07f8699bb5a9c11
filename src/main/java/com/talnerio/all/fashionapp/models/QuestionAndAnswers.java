/*
 * Mutable pair of a question string and an answer string with no JSON annotations; each getter
 * returns null until the matching setter runs.
 */
package com.talnerio.all.fashionapp.models;

public class QuestionAndAnswers {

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
}
