/*
 * Converts payment and verification responses into app models and wraps serialized card data in a
 * request object. Strings that are null or empty and enums that are null count as absent, and
 * status enums map case by case to UNKNOWN for null or unmatched values. toVerification builds its
 * nested parts through toCostValue and toVerificationItem.
 */
package unnamed;

import android.text.TextUtils;

import adyen.com.adyencse.encrypter.exception.EncrypterException;
import adyen.com.adyencse.pojo.Card;

import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.RentalPayment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Converts payment DTOs
 * </p>
 */
public final class PaymentMapper2 {

    /**
     * Serializes the given data through the card object and stores the result as encryptedCard; if
     * serialize throws EncrypterException, the trace is printed and the request is still returned
     * with encryptedCard null.
     */
    public static PaymentDetailsRequestDTO toTextValue(String encryptedData, Card textConverter) {
        String convertedData = null;
        try {
            convertedData = textConverter.serialize(encryptedData);
        } catch (EncrypterException e) {
            e.printStackTrace();
        }

        PaymentDetailsRequestDTO dto = new PaymentDetailsRequestDTO();
        dto.encryptedCard = convertedData;

        return dto;
    }

    public static CostValue toCostValue(CostValueResponse dto) {
        CostValue target = new CostValue();

        if (dto != null) {
            // TextUtils.isEmpty is true for both null and "", so either one leaves the target's
            // currency or amount at its default.
            if (!TextUtils.isEmpty(dto.currency)) {
                target.currency = dto.currency;
            }

            if (!TextUtils.isEmpty(dto.amount)) {
                target.amount = dto.amount;
            }
        }

        return target;
    }

    /**
     * groupId becomes the title and groupName the subtitle; a null priceRate still yields an empty
     * CostValue through toCostValue, and each user yields one CostItem in list order.
     */
    public static CostBreakdown toVerification(GroupDTO dto) {
        CostBreakdown target = new CostBreakdown();

        target.title = dto.groupId;
        target.subtitle = dto.groupName;
        target.cost = toCostValue(dto.priceRate);

        List<CostItem> items = new ArrayList<>();

        for (UserInGroup userVerification : dto.users) {
            items.add(toVerificationItem(userVerification));
        }

        target.items = items;

        return target;
    }

    private static CostItem toVerificationItem(UserInGroup dto) {
        CostItem target = new CostItem();

        // Only the user id is kept, as the label.
        target.label = dto.userId;

        return target;
    }

    /**
     * AWAITING_DATA, INVALID_DATA, FAILED and NO_DATA_NEEDED map by name; null or any other check
     * status gives UNKNOWN.
     */
    public static VerificationTask.DataStatus toDataStatus(ChecksDTO.CheckStatus status) {
        if (status == null) {
            return VerificationTask.DataStatus.UNKNOWN;
        }

        switch (status) {
            case AWAITING_DATA:
                return VerificationTask.DataStatus.AWAITING_DATA;
            case INVALID_DATA:
                return VerificationTask.DataStatus.INVALID_DATA;
            case FAILED:
                return VerificationTask.DataStatus.FAILED;
            case NO_DATA_NEEDED:
                return VerificationTask.DataStatus.NO_DATA_NEEDED;
            default:
                return VerificationTask.DataStatus.UNKNOWN;
        }
    }

    public static VerificationTask.VerificationType toVerificationKind(ChecksDTO.VerificationType verificationType) {
        if (verificationType == null) {
            return VerificationTask.VerificationType.UNKNOWN;
        }

        switch (verificationType) {
            case PASSPORT_VERIFICATION:
                return VerificationTask.VerificationType.PASSPORT_VERIFICATION;
            case BANK_ACCOUNT_VERIFICATION:
                return VerificationTask.VerificationType.BANK_ACCOUNT_VERIFICATION;
            default:
                return VerificationTask.VerificationType.UNKNOWN;
        }
    }

    public static RentalPayment toRentalPayment(RentalPaymentStatusHolder rentalPayment) {
        RentalPayment target = new RentalPayment();

        // A null holder leaves status at RentalPayment's default rather than UNKNOWN, while a
        // holder with a null paymentStatus gets UNKNOWN from toPaymentStatus.
        if (rentalPayment != null) {
            target.status = toPaymentStatus(rentalPayment.paymentStatus);
        }

        return target;
    }

    private static RentalPayment.PaymentStatus toPaymentStatus(RentalPaymentStatusHolder.PaymentStatus paymentStatus) {
        if (paymentStatus == null) {
            return RentalPayment.PaymentStatus.UNKNOWN;
        }

        // RESERVED, CHARGED, REJECTED, FREE and NONE map by name, and any other status gives
        // UNKNOWN.
        switch (paymentStatus) {
            case RESERVED:
                return RentalPayment.PaymentStatus.RESERVED;
            case CHARGED:
                return RentalPayment.PaymentStatus.CHARGED;
            case REJECTED:
                return RentalPayment.PaymentStatus.REJECTED;
            case FREE:
                return RentalPayment.PaymentStatus.FREE;
            case NONE:
                return RentalPayment.PaymentStatus.NONE;
            default:
                return RentalPayment.PaymentStatus.UNKNOWN;
        }
    }
}
