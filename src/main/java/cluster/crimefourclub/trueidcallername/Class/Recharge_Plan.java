/*
 * Read-only record of one recharge plan; its values are set once in the constructor and exposed
 * only through getters, with no setters.
 */
package cluster.crimefourclub.trueidcallername.Class;

public class Recharge_Plan {
    private String category;
    private String detail;
    /**
     * price and talktime are boxed, so they may be null, and unboxing a null result from their
     * getters throws NullPointerException.
     */
    private Integer price;
    private String updated;
    private String validity, keywords;
    private Double talktime;

    /**
     * The argument order puts talktime between validity and keywords, which differs from the field
     * declaration order.
     */
    public Recharge_Plan(String category, String detail, Integer price, String updated, String validity, Double talktime, String keywords) {

        this.category = category;
        this.detail = detail;
        this.price = price;
        this.updated = updated;
        this.validity = validity;
        this.talktime = talktime;
        this.keywords = keywords;
    }

    public String getCategory() {
        return category;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getPrice() {
        return price;
    }

    public String getUpdated() {
        return updated;
    }

    public String getValidity() {
        return validity;
    }

    public Double getTalktime() {
        return talktime;
    }

    public String getKeywords() {
        return keywords;
    }

}
