/*
 * Holds a type code, display text and file name, plus a child Item list that the constructor
 * leaves null.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import java.util.List;

public class Item {
	public int type;
    public String dText,fileName;
    public List<Item> invisibleChildren;

    public Item(int type, String dText, String fileName) {
        super();
        this.type = type;
        this.dText = dText;
        this.fileName=fileName;
    }
}
