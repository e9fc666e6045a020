package com.example.ldb.home.bean;

/**
 * One entry of the sectioned answer sheet: a title (type 0) or a question cell (type 1) with its 0-based position and
 * result (0 normal, 1 true, 2 wrong, 3 read).
 */
public class AnswerSheetLocalBean {
    private String typeName;
    private int type;
    private int position;
    private int resultType;

    public AnswerSheetLocalBean(String typeName, int type, int position, int resultType) {
        this.typeName = typeName;
        this.type = type;
        this.position = position;
        this.resultType = resultType;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getResultType() {
        return resultType;
    }
}
