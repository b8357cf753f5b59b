/*
 * Marker interface naming the Bean Validation group that calcBatch requests for its StatementsDto.
 */
package com.synefen.models.statements.controller.valid;

public interface StatementsCalcBatchGroup {
}
