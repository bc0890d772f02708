/*
 * Holds one ad's fields as AdParser copies them from the ad JSON, with plain getters and setters
 * and no validation. AdRequestTask reads its type, src and aid.
 */
package app.ad;

import java.io.Serializable;

public class AdInfo implements Serializable {
    private String href; // link先URL
    private String src;
    /**
     * Stays 0 when the JSON has no aid key.
     */
    private int aid;
    private String actionType;
    /**
     * Selects the save path in AdRequestTask.fetchAd: "html" or "img"; any other value fails the
     * request.
     */
    private String type;
    private String iframeLocation;
    private String target;
    private String status;
    private String adKind;
    private String priority;
    private String label;
    /**
     * Null when the JSON has no impid key.
     */
    private String impid;
    private final String tag = AdInfo.class.getSimpleName();

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getAid() {
        return aid;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setIframeLocation(String iframeLocation) {
        this.iframeLocation = iframeLocation;
    }

    public String getIframeLocation() {
        return this.iframeLocation;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getImpid() {
        return impid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAdKind(String adKind) {
        this.adKind = adKind;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImpid(String impid) {
        this.impid = impid;
    }
}
