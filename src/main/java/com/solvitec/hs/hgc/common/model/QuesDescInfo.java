/*
 * Question id and name; it is Serializable, so it can travel as an Intent extra.
 */
package com.solvitec.hs.hgc.common.model;

import java.io.Serializable;

public class QuesDescInfo implements Serializable {

    public long questionId;
    public String questionName;

}
