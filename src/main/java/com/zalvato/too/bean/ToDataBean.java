/*
 * Holds one row of the TO_DATA_BEAN table as thirteen mutable fields: six ints, one long and six
 * Strings. The DAO builds instances through the full constructor when it reads a row, refills
 * existing ones through the setters, and reads every field back through the getters when it binds
 * a statement.
 */
package com.zalvato.too.bean;

/**
 * 数据库对象
 */
public class ToDataBean {
    private int numberA;

    private int numberB;

    private String textA;

    private String textB;

    /**
     * The only long field; the DAO reads and binds it as a 64-bit value, while the int fields go
     * through getInt.
     */
    private long stamp;

    private int codeA;

    private int codeB;

    private String nameA;

    private String nameB;

    private String nameC;

    private String nameD;

    private String nameE;

    private int level;

    //构造函数

    public ToDataBean(int numberA, int numberB, String textA, String textB,
            long stamp, int codeA, int codeB, String nameA, String nameB,
            String nameC, String nameD, String nameE, int level) {
        // Argument order is fixed by ToDataBeanDao.readEntity, which passes cursor columns 0 to 12
        // positionally, so reordering parameters would silently swap values of the same type.
        this.numberA = numberA;
        this.numberB = numberB;
        this.textA = textA;
        this.textB = textB;
        this.stamp = stamp;
        this.codeA = codeA;
        this.codeB = codeB;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
        this.nameD = nameD;
        this.nameE = nameE;
        this.level = level;
    }

    /**
     * Leaves every int and the long at 0 and every String at null, which the DAO later stores as
     * SQL NULL in the text columns.
     */
    public ToDataBean() {
    }

    public String getNameE() {
        return this.nameE;
    }

    public String getNameB() {
        return this.nameB;
    }

    public int getNumberB() {
        return this.numberB;
    }

    public int getLevel() {
        return this.level;
    }

    public int getNumberA() {
        return this.numberA;
    }

    public String getTextA() {
        return this.textA;
    }

    public int getCodeA() {
        return this.codeA;
    }

    public String getNameC() {
        return this.nameC;
    }

    public String getNameD() {
        return this.nameD;
    }

    public String getNameA() {
        return this.nameA;
    }

    public int getCodeB() {
        return this.codeB;
    }

    public long getStamp() {
        return this.stamp;
    }

    public String getTextB() {
        return this.textB;
    }

    /**
     * The setters are what the three-argument readEntity uses to overwrite an existing instance in
     * place.
     */
    public void setNameE(String nameE) {
        this.nameE = nameE;
    }

    public void setNameB(String nameB) {
        this.nameB = nameB;
    }

    public void setNumberB(int numberB) {
        this.numberB = numberB;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNumberA(int numberA) {
        this.numberA = numberA;
    }

    public void setTextA(String textA) {
        this.textA = textA;
    }

    public void setCodeA(int codeA) {
        this.codeA = codeA;
    }

    public void setNameC(String nameC) {
        this.nameC = nameC;
    }

    public void setNameD(String nameD) {
        this.nameD = nameD;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public void setCodeB(int codeB) {
        this.codeB = codeB;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public void setTextB(String textB) {
        this.textB = textB;
    }
}
