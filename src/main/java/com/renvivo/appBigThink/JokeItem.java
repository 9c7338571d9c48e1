package com.renvivo.appBigThink;

/**
 *
 *
 *笑话项.
 */
public final class JokeItem {
    /**
     * 唯一ID.
     */
    private int id;
    /**
     * 笑话标题.
     */
    private String title;
    /**
     * 笑话内容.
     */
    private String content;

    /**
     * 获取笑话标题.
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置唯一ID.
     * @param i 唯一ID
     */
    public void setId(final int i) {
        this.id = i;
    }

    /**
     * 设置标题.
     *
     * @param t 标题
     */
    public void setTitle(final String t) {
        // Holds the decrypted title. DesCipher.decrypt gives an empty string when decryption
        // fails.
        this.title = t;
    }

    /**
     * 获取笑话的内容.
     *
     * @return 笑话的内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置笑话内容.
     *
     * @param c 要设置的内容参数
     */
    public void setContent(final String c) {
        // Content is kept exactly as read from the database, without decryption.
        this.content = c;
    }
}
