/*
 * Serializable wrapper matching a JSON object whose only member, data, holds the
 * AnswerContentObject of a wrong-answer entry.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 错题内容的外层（{"data":AnswerContentObject}）
 */
public class ErrorAnswerTempObject implements Serializable {
    private AnswerContentObject data;

    public AnswerContentObject getData() {
        return data;
    }

    public void setData(AnswerContentObject data) {
        this.data = data;
    }
}
