/*
 * Mutable holder for an attachment's name, content and type as strings, reachable both as public
 * fields and through plain getters and setters. SdkManager.sendMessage takes a list of these.
 */
package app.model;

public class Attachment {
    public String name;
    public String content;
    public String type;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }
}
