package billing;

/** Commitment payment counts of an installment subscription offer. */
public record InstallmentPlanDetails(long commitmentPaymentsCount, long subsequentCommitmentPaymentsCount) {
}
