/*
 * Carries an exam paper as a list of questions that the answering screens both read and write.
 * Unlike the review bean, each question has setters for the user's answer, its result and the
 * correct answer, so the same objects hold in-progress state; MultipleChoiceFragment writes
 * myAnswer on every tap. Being Serializable, a question can be put into fragment arguments, where
 * the fragment reads it back under "data".
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/** Reply of CourseService.getExamDetails: the exam paper (sent in Intents, so Serializable). */
public class MakeQuestionBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<QuestionVoListBean> questionVoList;

        public List<QuestionVoListBean> getQuestionVoList() {
            return questionVoList;
        }

        public static class QuestionVoListBean implements Serializable {
            private int id;
            private String typeId;
            private String stem;
            /**
             * Raw option text that MultipleChoiceFragment cuts apart by character positions and
             * separators, so its format must match that parser.
             */
            private String optionsContent;
            /**
             * Null when nothing is chosen; the multiple-choice handler resets it to null once the
             * last selected option is tapped off.
             */
            private String myAnswer;
            private int answerResult;
            private String answer;

            public int getId() {
                return id;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getStem() {
                return stem;
            }

            public String getOptionsContent() {
                return optionsContent;
            }

            public String getMyAnswer() {
                return myAnswer;
            }

            public void setMyAnswer(String myAnswer) {
                this.myAnswer = myAnswer;
            }

            public int getAnswerResult() {
                return answerResult;
            }

            public void setAnswerResult(int answerResult) {
                this.answerResult = answerResult;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
