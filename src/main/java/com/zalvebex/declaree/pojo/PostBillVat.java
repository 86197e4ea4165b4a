/*
 * Turns a BillVats row into a post body.
 */
package com.zalvebex.declaree.pojo;

public class PostBillVat {

    private Long id;
    private Long vat;
    private Double amount;
    private Double base_amount;

    /**
     * Ids of 0 or less become null, so an unsaved line with id 0 goes out without an id or vat;
     * the amounts are copied as they are.
     */
    public PostBillVat(BillVats billVats) {
        this.id = (billVats.getId() > 0) ? billVats.getId() : null;
        this.vat = (billVats.getVatsVatId() > 0) ? billVats.getVatsVatId() : null;
        this.amount = billVats.getAmount();
        this.base_amount = billVats.getBase_amount();
    }
}
