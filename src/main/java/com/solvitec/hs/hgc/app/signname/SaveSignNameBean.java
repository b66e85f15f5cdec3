/*
 * Holds the outcome of saving a signature image: a success flag plus the image's name and path.
 */
package com.solvitec.hs.hgc.app.signname;

public class SaveSignNameBean {
    public boolean isSucess;
    public String imgName;
    public String imgPath;

    public SaveSignNameBean(boolean isSucess, String imgName, String imgPath) {
        this.isSucess = isSucess;
        this.imgName = imgName;
        this.imgPath = imgPath;
    }
}
