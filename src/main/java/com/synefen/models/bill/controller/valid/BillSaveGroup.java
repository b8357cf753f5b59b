/*
 * Marker type naming the validation group checked when saving a bill.
 */
package com.synefen.models.bill.controller.valid;

public interface BillSaveGroup {
}
