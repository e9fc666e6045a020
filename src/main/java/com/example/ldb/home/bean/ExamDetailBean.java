/*
 * Models a reviewed exam as nested holders: the reply holds a data object, which holds one record
 * per question with stem, type, analysis, option text, the user's answer and the correct answer.
 * Every class exposes getters only, so nothing here changes a value once it is set. The nested
 * classes implement Serializable as well, since Java serialization writes every reachable object
 * and a non-serializable holder would make the whole bean fail to serialize.
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/** Reply of CourseService.getExamDetail: the answered paper with the right answers (sent in Intents, so Serializable). */
public class ExamDetailBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MyQuestionInfoVoListBean> myQuestionInfoVoList;

        public List<MyQuestionInfoVoListBean> getMyQuestionInfoVoList() {
            return myQuestionInfoVoList;
        }

        public static class MyQuestionInfoVoListBean implements Serializable {
            private String stem;
            private String typeId;
            private String analysis;
            private String optionsContent;
            /**
             * Spelled myanswer, all lowercase, unlike myAnswer in MakeQuestionBean, and the getter
             * follows the field's spelling.
             */
            private String myanswer;
            private String answer;

            public String getStem() {
                return stem;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getOptionsContent() {
                return optionsContent;
            }

            public String getMyanswer() {
                return myanswer;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
