/*
 * Converts response objects into the app's model classes and builds one outgoing customer update.
 * Most mappers return an empty target for a null source, copy wrapper-typed numbers and flags only
 * when present so the target keeps its own defaults, and map each status enum case by case, with
 * UNKNOWN for null or unmatched values. Dates go through Utils.parseIsoDate inside a try block, so
 * a failure is printed and the dates after it stay unset. toCustomer fills the services list that
 * getReadyToShareValue later searches.
 */
package unnamed;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.DropReservation;
import com.obvetix.readyto.models.DropReservationOrder;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.RentalEnd;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.models.RestApiErrorData;
import com.obvetix.readyto.models.ServiceItem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     Converts incoming DTOs into app models
 * </p>
 */
public final class DtoMapper {

    /**
     * Nested enums go through the private helpers toDamageSide, toDamageKind and toDamagePhase,
     * which return UNKNOWN for null, so a missing damageData gives side UNKNOWN.
     */
    public static Damage toDamage(VehicleIssue damageDto) {
        Damage target = new Damage();

        if (damageDto != null) {
            target.side = toDamageSide(damageDto.damageData != null ? damageDto.damageData.location : null);
            target.damageType = toDamageKind(damageDto.type);
            target.phase = toDamagePhase(damageDto.reportingPhase);

            target.id = damageDto.id;
            // Several fields are filled from differently named source fields: vin into text,
            // reporterId into imageUrl, rentalId into imagePath, and the raw createdAt and
            // updatedAt strings into repairNote and remarks.
            target.text = damageDto.vin;
            target.imageUrl = damageDto.reporterId;
            target.imagePath = damageDto.rentalId;
            target.note = damageDto.comment;
            target.repairNote = damageDto.createdAt;
            target.remarks = damageDto.updatedAt;
            // A missing snapshot gives an empty reference, not null.
            target.reference = (damageDto.snapshot == null) ? "" : damageDto.snapshot.licensePlate;

            // amount is copied only when size is present, so a damage without a size keeps
            // Damage's default amount.
            if (damageDto.damageData != null && damageDto.damageData.size != null) {
                target.amount = damageDto.damageData.size;
            }
        }

        return target;
    }

    /**
     * Returns the first vehicle of the first service named "readyToShare" whose vehicle list is
     * non-empty, or null when none matches; a matching name with an empty list does not end the
     * search. customer.services is iterated directly, and toCustomer always assigns it a list.
     */
    public static String getReadyToShareValue(Customer customer) {
        String result = null;

        for (ServiceItem service : customer.services) {
            if ("readyToShare".equals(service.serviceName) && service.vehicles != null && !service.vehicles.isEmpty()) {
                result = service.vehicles.get(0);
                break;
            }
        }

        return result;
    }

    /**
     * Every field is copied only when present, so the profile keeps its defaults for anything the
     * source lacks, and a null source gives an all-default profile.
     */
    public static ProfileDto toProfile(Vehicle2 dto) {
        ProfileDto target = new ProfileDto();

        if (dto != null) {
            if (dto.batteryLevel != null) {
                target.batteryLevel = dto.batteryLevel;
            }

            if (dto.connection != null) {
                if (dto.connection.type != null) {
                    target.connectionType = dto.connection.type;
                }
                if (dto.connection.connected != null) {
                    target.connected = dto.connection.connected;
                }

                // The timestamp is parsed even when type and connected are absent; only
                // ParseException is caught, so a failure leaves connectedAt unset while the rest
                // of the mapping continues.
                try {
                    target.connectedAt = Utils.parseIsoDate(dto.connection.timestamp);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }

            if (dto.doors != null) {
                if (dto.doors.allClosed != null) {
                    target.allDoorsClosed = dto.doors.allClosed;
                }
                if (dto.doors.leftOpen != null) {
                    target.leftDoorOpen = dto.doors.leftOpen;
                }
                if (dto.doors.locked != null) {
                    target.locked = dto.doors.locked;
                }
                if (dto.doors.rearLeftOpen != null) {
                    target.rearLeftOpen = dto.doors.rearLeftOpen;
                }
                if (dto.doors.rearRightOpen != null) {
                    target.rearRightOpen = dto.doors.rearRightOpen;
                }
                if (dto.doors.rightOpen != null) {
                    target.rightOpen = dto.doors.rightOpen;
                }
                if (dto.doors.trunkOpen != null) {
                    target.trunkOpen = dto.doors.trunkOpen;
                }
            }

            if (dto.kchConnected != null) {
                target.kchConnected = dto.kchConnected;
            }

            if (dto.kchItems != null) {
                // Only the item count is kept, not the items; an empty list gives 0.
                target.kchItemCount = dto.kchItems.size();
            }

            if (dto.engineOn != null) {
                target.engineOn = dto.engineOn;
            }

            if (dto.fuelLevel != null) {
                target.fuelLevel = dto.fuelLevel;
            }

            if (dto.geo != null) {
                if (dto.geo.valueA != null) {
                    target.extraValueA = dto.geo.valueA;
                }
                if (dto.geo.valueB != null) {
                    target.extraValueB = dto.geo.valueB;
                }

                // hasExtra becomes true whenever the geo block exists, even if both values inside
                // it are null.
                target.hasExtra = true;
            }

            if (dto.ignitionOn != null) {
                target.ignitionOn = dto.ignitionOn;
            }

            if (dto.immobilizerEngaged != null) {
                target.immobilizerEngaged = dto.immobilizerEngaged;
            }

            if (dto.mileage != null) {
                target.mileage = dto.mileage;
            }

            if (dto.powerState != null) {
                target.powerState = dto.powerState;
            }

            if (dto.remainingDistance != null) {
                target.distanceRemaining = dto.remainingDistance;
            }

            if (dto.vin != null) {
                target.vin = dto.vin;
            }
        }

        return target;
    }

    public static Order toOrder(Order2 dto) {
        Order target = new Order();

        if (dto != null) {
            // A missing status is treated like an unmatched one, so a non-null dto never yields a
            // null status.
            if (dto.status != null) {
                switch (dto.status) {
                    case PENDING:
                        target.status = Order.OrderStatus.PENDING;
                        break;
                    case ACCEPTED:
                        target.status = Order.OrderStatus.ACCEPTED;
                        break;
                    case DECLINED:
                        target.status = Order.OrderStatus.DECLINED;
                        break;
                    case CANCELED_BY_USER:
                        target.status = Order.OrderStatus.CANCELED_BY_USER;
                        break;
                    case CANCELED_BY_OWNER:
                        target.status = Order.OrderStatus.CANCELED_BY_OWNER;
                        break;
                    case FULFILLED:
                        target.status = Order.OrderStatus.FULFILLED;
                        break;
                    default:
                        target.status = Order.OrderStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = Order.OrderStatus.UNKNOWN;
            }

            // isPassed is copied only when present, unlike isPaid below, which is assigned
            // directly.
            if (dto.isPassed != null) {
                target.isPassed = dto.isPassed;
            }

            target.id = dto.id;
            target.vin = dto.vin;
            target.userId = dto.userId;
            target.message = dto.message;
            target.isPaid = dto.isPaid;

            // The four dates are parsed in order in one try block: if plannedEndAt fails,
            // plannedStartAt is set while plannedEndAt, createdAt and updatedAt stay unset. Any
            // exception is caught here, not only ParseException.
            try {
                target.plannedStartAt = Utils.parseIsoDate(dto.plannedStartAt);
                target.plannedEndAt = Utils.parseIsoDate(dto.plannedEndAt);
                target.createdAt = Utils.parseIsoDate(dto.createdAt);
                target.updatedAt = Utils.parseIsoDate(dto.updatedAt);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Same mapping as toOrder, plus the orderer: name and address from the embedded user, picture by id.
     */
    public static Order toOrderSummary(ShareOwnerOrder dto) {
        Order target = new Order();

        if (dto != null) {
            if (dto.status != null) {
                switch (dto.status) {
                    case PENDING:
                        target.status = Order.OrderStatus.PENDING;
                        break;
                    case ACCEPTED:
                        target.status = Order.OrderStatus.ACCEPTED;
                        break;
                    case DECLINED:
                        target.status = Order.OrderStatus.DECLINED;
                        break;
                    case CANCELED_BY_USER:
                        target.status = Order.OrderStatus.CANCELED_BY_USER;
                        break;
                    case CANCELED_BY_OWNER:
                        target.status = Order.OrderStatus.CANCELED_BY_OWNER;
                        break;
                    case FULFILLED:
                        target.status = Order.OrderStatus.FULFILLED;
                        break;
                    default:
                        target.status = Order.OrderStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = Order.OrderStatus.UNKNOWN;
            }

            if (dto.isPassed != null) {
                target.isPassed = dto.isPassed;
            }

            target.id = dto.id;
            target.vin = dto.vin;
            target.userId = dto.userId;
            target.message = dto.message;
            target.isPaid = dto.isPaid;
            // The orderer's profile picture, fetched by customer id and cached under this name.
            target.imageName = dto.userId;
            // userPhoto holds the same userId as imageName.
            target.userPhoto = dto.userId;

            // The orderer's name and address fields stay untouched when the user block is absent.
            if (dto.user != null) {
                target.firstName = dto.user.firstName;
                target.lastName = dto.user.lastName;
                // The name goes into both the plain and the user-prefixed name fields.
                target.userFirstName = dto.user.firstName;
                target.userLastName = dto.user.lastName;
                target.street = dto.user.street;
                target.city = dto.user.city;
                target.postalCode = dto.user.postalCode;
                target.country = dto.user.country;
            }

            try {
                // As in toOrder, the first failing date stops the ones after it.
                target.plannedStartAt = Utils.parseIsoDate(dto.plannedStartAt);
                target.plannedEndAt = Utils.parseIsoDate(dto.plannedEndAt);
                target.createdAt = Utils.parseIsoDate(dto.createdAt);
                target.updatedAt = Utils.parseIsoDate(dto.updatedAt);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Same mapping as toOrder, plus the vehicle address placed in the secondary address fields and the
     * vehicle's owner.
     */
    public static Order toOrderDetail(ShareUserOrder dto) {
        Order target = new Order();

        if (dto != null) {
            if (dto.status != null) {
                switch (dto.status) {
                    case PENDING:
                        target.status = Order.OrderStatus.PENDING;
                        break;
                    case ACCEPTED:
                        target.status = Order.OrderStatus.ACCEPTED;
                        break;
                    case DECLINED:
                        target.status = Order.OrderStatus.DECLINED;
                        break;
                    case CANCELED_BY_USER:
                        target.status = Order.OrderStatus.CANCELED_BY_USER;
                        break;
                    case CANCELED_BY_OWNER:
                        target.status = Order.OrderStatus.CANCELED_BY_OWNER;
                        break;
                    case FULFILLED:
                        target.status = Order.OrderStatus.FULFILLED;
                        break;
                    default:
                        target.status = Order.OrderStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = Order.OrderStatus.UNKNOWN;
            }

            if (dto.isPassed != null) {
                target.isPassed = dto.isPassed;
            }

            target.id = dto.id;
            target.vin = dto.vin;
            target.userId = dto.userId;
            target.message = dto.message;
            target.isPaid = dto.isPaid;

            // Secondary address fields are set only when both the vehicle and its address exist;
            // this method never touches the primary address fields.
            if (dto.vehicle != null && dto.vehicle.address != null) {
                target.secondaryStreet = dto.vehicle.address.street;
                target.secondaryCity = dto.vehicle.address.city;
                target.secondaryPostalCode = dto.vehicle.address.postalCode;
                target.secondaryCountry = dto.vehicle.address.country;
            }
            // The vehicle's owner: name, and picture by his customer id (ShareActivity caches it under that id).
            if (dto.vehicle != null && dto.vehicle.owner != null) {
                target.ownerId = dto.vehicle.owner.getId();
                // ownerPhoto is the owner id itself, not a separate field from the source.
                target.ownerPhoto = target.ownerId;
                target.ownerFirstName = dto.vehicle.owner.getFirstName();
                target.ownerLastName = dto.vehicle.owner.getLastName();
            }

            try {
                target.plannedStartAt = Utils.parseIsoDate(dto.plannedStartAt);
                target.plannedEndAt = Utils.parseIsoDate(dto.plannedEndAt);
                target.createdAt = Utils.parseIsoDate(dto.createdAt);
                target.updatedAt = Utils.parseIsoDate(dto.updatedAt);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * uuid comes from id and id from orderId; userId goes into description, and the drivingLicense
     * flag goes into active, the latter only when present.
     */
    public static Rental toRental(RentalOrder dto) {
        Rental target = new Rental();

        if (dto != null) {
            target.uuid = dto.id;
            target.id = dto.orderId;
            target.vin = dto.vin;
            target.description = dto.userId;

            if (dto.status != null) {
                switch (dto.status) {
                    case ACTIVE:
                        target.status = Rental.RentalStatus.ACTIVE;
                        break;
                    case ENDED:
                        target.status = Rental.RentalStatus.ENDED;
                        break;
                    default:
                        target.status = Rental.RentalStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = Rental.RentalStatus.UNKNOWN;
            }

            if (dto.drivingLicense != null) {
                target.active = dto.drivingLicense;
            }

            try {
                // createdAt and updatedAt fill startDate and endDate, while startedAt and endedAt
                // fill actualStart and actualEnd; a failing date leaves itself and all later ones
                // unset.
                target.startDate = Utils.parseIsoDate(dto.createdAt);
                target.endDate = Utils.parseIsoDate(dto.updatedAt);
                target.actualStart = Utils.parseIsoDate(dto.startedAt);
                target.actualEnd = Utils.parseIsoDate(dto.endedAt);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Same mapping as toRental, plus fuel level and start and end mileage from the short summary,
     * each copied only when present.
     */
    public static Rental toRentalDetail(RentalOrderDetails dto) {
        Rental target = new Rental();

        if (dto != null) {
            target.uuid = dto.id;
            target.id = dto.orderId;
            target.vin = dto.vin;
            target.description = dto.userId;

            if (dto.status != null) {
                switch (dto.status) {
                    case ACTIVE:
                        target.status = Rental.RentalStatus.ACTIVE;
                        break;
                    case ENDED:
                        target.status = Rental.RentalStatus.ENDED;
                        break;
                    default:
                        target.status = Rental.RentalStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = Rental.RentalStatus.UNKNOWN;
            }

            if (dto.drivingLicense != null) {
                target.active = dto.drivingLicense;
            }

            if (dto.shortRentalSummary != null) {
                if (dto.shortRentalSummary.fuelLevel != null) {
                    target.fuelLevel = dto.shortRentalSummary.fuelLevel;
                }
                if (dto.shortRentalSummary.startMileage != null) {
                    target.startMileage = dto.shortRentalSummary.startMileage;
                }
                if (dto.shortRentalSummary.endMileage != null) {
                    target.endMileage = dto.shortRentalSummary.endMileage;
                }
            }

            try {
                target.startDate = Utils.parseIsoDate(dto.createdAt);
                target.endDate = Utils.parseIsoDate(dto.updatedAt);
                target.actualStart = Utils.parseIsoDate(dto.startedAt);
                target.actualEnd = Utils.parseIsoDate(dto.endedAt);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Everything is read from the nested summary. With no summary the result keeps all its
     * defaults and statusEnum is left unassigned, unlike the UNKNOWN that a summary without a
     * status gets.
     */
    public static RentalEnd toRentalEnd(RentalEndResponse dto) {
        RentalEnd target = new RentalEnd();

        if (dto != null) {
            RentalSummary2 summary = dto.summary;

            if (summary != null) {
                if (summary.duration != null) {
                    target.duration = summary.duration;
                }
                if (summary.mileage != null) {
                    target.mileage = summary.mileage;
                }
                if (summary.fuelConsumption != null) {
                    target.fuelConsumption = summary.fuelConsumption;
                }

                if (summary.status != null) {
                    switch (summary.status) {
                        case ACTIVE:
                            target.statusEnum = Rental.RentalStatus.ACTIVE;
                            break;
                        case ENDED:
                            target.statusEnum = Rental.RentalStatus.ENDED;
                            break;
                        default:
                            target.statusEnum = Rental.RentalStatus.UNKNOWN;
                            break;
                    }
                } else {
                    target.statusEnum = Rental.RentalStatus.UNKNOWN;
                }

                // A failure on startedAt also leaves dateEnd unset.
                try {
                    target.dateStart = Utils.parseIsoDate(summary.startedAt);
                    target.dateEnd = Utils.parseIsoDate(summary.endedAt);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return target;
    }

    /**
     * isDefault goes to enabled and isActive to completed; latitude is assigned directly, while
     * longitude and accuracy are narrowed to float through floatValue. createdAt and updatedAt
     * become startedAt and endedAt.
     */
    public static TripRecord toLocation(HomeZone dto) {
        TripRecord target = new TripRecord();

        if (dto != null) {
            target.id = dto.id;
            target.name = dto.title;

            if (dto.isDefault != null) {
                target.enabled = dto.isDefault;
            }

            if (dto.isActive != null) {
                target.completed = dto.isActive;
            }

            if (dto.radius != null) {
                target.radius = dto.radius;
            }

            if (dto.geoData.latitude != null) {
                target.latitude = dto.geoData.latitude;
            }
            if (dto.geoData.longitude != null) {
                target.longitude = dto.geoData.longitude.floatValue();
            }
            if (dto.geoData.accuracy != null) {
                target.accuracy = dto.geoData.accuracy.floatValue();
            }

            try {
                target.startedAt = Utils.parseIsoDate(dto.createdAt);
                target.endedAt = Utils.parseIsoDate(dto.updatedAt);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    public static DropReservation toDropReservation(TanAuthorization dto) {
        DropReservation target = new DropReservation();

        if (dto != null) {
            // comment goes into id and tan into reference.
            target.id = dto.comment;
            target.reference = dto.tan;

            if (dto.state != null) {
                switch (dto.state) {
                    case ACTIVE:
                        target.status = DropReservation.DropReservationStatus.ACTIVE;
                        break;
                    case REVOKED:
                        target.status = DropReservation.DropReservationStatus.REVOKED;
                        break;
                    case INVALIDATED:
                        target.status = DropReservation.DropReservationStatus.INVALIDATED;
                        break;
                    default:
                        target.status = DropReservation.DropReservationStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = DropReservation.DropReservationStatus.UNKNOWN;
            }

            // Null entries in orders are skipped, so the target list can be shorter than the
            // source list; the order of the rest is kept.
            if (dto.orders != null) {
                for (TanOrder dropReservationOrder : dto.orders) {
                    if (dropReservationOrder != null) {
                        // Each order is mapped by toDropReservationOrder, which sets its own
                        // status with UNKNOWN for null or unmatched values.
                        target.orders.add(toDropReservationOrder(dropReservationOrder));
                    }
                }
            }

            target.shopId = dto.shopId;

            try {
                // created and updated become startDate and endDate, and any exception is caught.
                target.startDate = Utils.parseIsoDate(dto.created);
                target.endDate = Utils.parseIsoDate(dto.updated);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Copies the status string as the name and the created and updated dates as the start and end
     * time.
     */
    public static TimeSlot toDateRange(ServiceStatus dto) {
        TimeSlot target = new TimeSlot();

        target.name = dto.status;

        try {
            target.startTime = Utils.parseIsoDate(dto.created);
            target.endTime = Utils.parseIsoDate(dto.updated);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return target;
    }

    /**
     * Maps one order of a reservation, orderId into id and tanValue into reference; its only
     * caller here passes non-null entries, though it checks again.
     */
    private static DropReservationOrder toDropReservationOrder(TanOrder dto) {
        DropReservationOrder target = new DropReservationOrder();

        if (dto != null) {
            target.id = dto.orderId;
            target.reference = dto.tanValue;

            if (dto.state != null) {
                switch (dto.state) {
                    case PENDING:
                        target.status = DropReservationOrder.OrderStatus.PENDING;
                        break;
                    case CONFIRMED:
                        target.status = DropReservationOrder.OrderStatus.CONFIRMED;
                        break;
                    case ABORTED:
                        target.status = DropReservationOrder.OrderStatus.ABORTED;
                        break;
                    default:
                        target.status = DropReservationOrder.OrderStatus.UNKNOWN;
                        break;
                }
            } else {
                target.status = DropReservationOrder.OrderStatus.UNKNOWN;
            }

            try {
                target.createdAt = Utils.parseIsoDate(dto.created);
                target.updatedAt = Utils.parseIsoDate(dto.updated);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * vin and messageId become id and name. Each date is parsed only when its source string is
     * non-null, so a missing unlockedDate leaves startTime unset without affecting endTime, but a
     * failing timestamp skips both dates after it.
     */
    public static Booking toRentalDates(VehicleMessage dto) {
        Booking target = new Booking();

        target.id = dto.vin;
        target.name = dto.messageId;

        if (dto.properties != null) {
            try {
                if (dto.properties.timestamp != null) {
                    target.createdTime = Utils.parseIsoDate(dto.properties.timestamp);
                }

                if (dto.properties.unlockedDate != null) {
                    target.startTime = Utils.parseIsoDate(dto.properties.unlockedDate);
                }

                if (dto.properties.lockedDate != null) {
                    target.endTime = Utils.parseIsoDate(dto.properties.lockedDate);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Builds one RestApiErrorData per entry of dto.details, in order: messageId goes to code,
     * message to errorMessage, and the detail's code enum picks the type, with UNKNOWN for null or
     * unmatched values.
     */
    public static RestApiError toRestApiError(ApiError dto) {
        RestApiError target = new RestApiError();

        target.message = dto.message;
        target.code = dto.code;

        List<RestApiErrorData> details = new ArrayList<>();

        for (ErrorDetail errorDetail : dto.details) {
            RestApiErrorData detail = new RestApiErrorData();

            detail.field = errorDetail.field;
            detail.code = errorDetail.messageId;
            detail.errorMessage = errorDetail.message;

            if (errorDetail.code != null) {
                switch (errorDetail.code) {
                    case INTERNALSERVERERROR:
                        detail.type = RestApiErrorData.ErrorType.INTERNALSERVERERROR;
                        break;
                    case VALIDATIONERROR:
                        detail.type = RestApiErrorData.ErrorType.VALIDATIONERROR;
                        break;
                    case SYNTAXERROR:
                        detail.type = RestApiErrorData.ErrorType.SYNTAXERROR;
                        break;
                    default:
                        detail.type = RestApiErrorData.ErrorType.UNKNOWN;
                        break;
                }
            } else {
                detail.type = RestApiErrorData.ErrorType.UNKNOWN;
            }

            // The detail is added before its dates are parsed; the list holds the same object, so
            // dates set below still appear in the result, and a failed parse only leaves that
            // detail's dates unset.
            details.add(detail);

            try {
                if (errorDetail.proposition != null) {
                    // A detail carries dates only when it has a proposition, whose planned start
                    // and end become createdDate and updatedDate.
                    detail.createdDate = Utils.parseIsoDate(errorDetail.proposition.plannedStartAt);
                    detail.updatedDate = Utils.parseIsoDate(errorDetail.proposition.plannedEndAt);
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        target.details = details;

        return target;
    }

    /**
     * Only the email notification flag is mapped; a null source or a null flag leaves enabled at
     * the Toggle default.
     */
    public static Toggle toSimpleDto(NotificationSettings2 dto) {
        Toggle target = new Toggle();

        if (dto != null && dto.emailNotifications != null) {
            target.enabled = dto.emailNotifications;
        }

        return target;
    }

    /**
     * Each of the three private helpers below returns UNKNOWN for null and for any source value
     * without a case, so a non-null damage never gets a null side, type or phase.
     */
    private static Damage.DamageSide toDamageSide(DamageData.DamageDataLocation damageDataLocation) {
        if (damageDataLocation == null) {
            return Damage.DamageSide.UNKNOWN;
        }

        switch (damageDataLocation) {
            case FRONT:
                return Damage.DamageSide.FRONT;
            case REAR:
                return Damage.DamageSide.REAR;
            case LEFT_SIDE:
                return Damage.DamageSide.LEFT_SIDE;
            case RIGHT_SIDE:
                return Damage.DamageSide.RIGHT_SIDE;
            case ROOF:
                return Damage.DamageSide.ROOF;
            case INTERIOR:
                return Damage.DamageSide.INTERIOR;
            default:
                return Damage.DamageSide.UNKNOWN;
        }
    }

    /**
     * Types keep their meaning but take a DAMAGE_ prefix in the app enum.
     */
    private static Damage.DamageType toDamageKind(VehicleIssue.VehicleIssueDamageType vehicleIssueDamageType) {
        if (vehicleIssueDamageType == null) {
            return Damage.DamageType.UNKNOWN;
        }

        switch (vehicleIssueDamageType) {
            case SCRATCH:
                return Damage.DamageType.DAMAGE_SCRATCH;
            case CRACK:
                return Damage.DamageType.DAMAGE_CRACK;
            case DENT:
                return Damage.DamageType.DAMAGE_DENT;
            case BROKEN:
                return Damage.DamageType.DAMAGE_BROKEN;
            case MISSING:
                return Damage.DamageType.DAMAGE_MISSING;
            case NOT_WORKING:
                return Damage.DamageType.DAMAGE_NOT_WORKING;
            default:
                return Damage.DamageType.UNKNOWN;
        }
    }

    private static Damage.DamagePhase toDamagePhase(VehicleIssue.VehicleIssueReportingPhase vehicleIssueReportingPhase) {
        if (vehicleIssueReportingPhase == null) {
            return Damage.DamagePhase.UNKNOWN;
        }

        switch (vehicleIssueReportingPhase) {
            case INITIAL_SETUP:
                return Damage.DamagePhase.INITIAL_SETUP;
            case RENTAL_START:
                return Damage.DamagePhase.RENTAL_START;
            case RENTAL_END:
                return Damage.DamagePhase.RENTAL_END;
            case DURING_RENTAL:
                return Damage.DamagePhase.DURING_RENTAL;
            default:
                return Damage.DamagePhase.UNKNOWN;
        }
    }

    /**
     * The customer as the app keeps it; the address is flattened, the lifecycle state and the
     * distance unit keep their names.
     */
    public static Customer toCustomer(CustomerDto dto) {
        Customer target = new Customer();
        if (dto != null) {
            // The id is turned into a string and customerId repeats it, so both fields hold the
            // same value; a null id leaves both null.
            target.id = dto.id == null ? null : dto.id.toString();
            target.customerId = target.id;
            target.email = dto.email;
            target.emailVerified = dto.emailVerified;
            target.firstName = dto.firstName;
            target.lastName = dto.lastName;
            target.phone = dto.phone;
            target.cellphone = dto.cellphone;
            target.birthday = dto.birthday;
            // sex and language are stored as their getValue() strings, or null when absent.
            target.sex = dto.sex == null ? null : dto.sex.getValue();
            // isOwner is true only for customerType OWNER; a null type gives false.
            target.isOwner = dto.customerType == CustomerDto.CustomerType.OWNER;
            target.locale = dto.language == null ? null : dto.language.getValue();
            if (dto.address != null) {
                target.street = dto.address.street;
                target.postalCode = dto.address.postalCode;
                target.city = dto.address.city;
                // When the address block is null, all four address fields stay unset.
                target.country = dto.address.country == null ? null : dto.address.country.getValue();
            }
            // The mileage unit, the lifecycle and each service state are matched by constant name
            // through valueOf, so a name absent from the app enum throws IllegalArgumentException,
            // which this method does not catch. A null lifecycle or state gives UNKNOWN, and a
            // null unit gives null.
            target.mileageUnit = dto.mileageUnit == null ? null : Customer.DistanceUnit.valueOf(dto.mileageUnit.name());
            target.analyticsEnabled = dto.analyticsEnabled;
            target.lifecycleState = dto.lifecycle == null ? Customer.LifecycleState.UNKNOWN
                    : Customer.LifecycleState.valueOf(dto.lifecycle.name());
            // services becomes an empty list when the source has none, never null, which
            // getReadyToShareValue relies on when it iterates.
            List<ServiceItem> services = new ArrayList<>();
            if (dto.services != null) {
                for (ServiceActivationDto service : dto.services) {
                    ServiceItem item = new ServiceItem();
                    item.serviceName = service.serviceName;
                    item.state = service.state == null ? ServiceItem.ServiceState.UNKNOWN
                            : ServiceItem.ServiceState.valueOf(service.state.name());
                    // item.vehicles refers to the same list object as the source.
                    item.vehicles = service.vehicles;
                    services.add(item);
                    // A driver's car is the one shared with them.
                    if (target.vin == null && service.vehicles != null && !service.vehicles.isEmpty()) {
                        target.vin = service.vehicles.get(0);
                    }
                }
            }
            target.services = services;
            // The customer reference is the car: an owner's own car first.
            if (dto.ownedVehicles != null && !dto.ownedVehicles.isEmpty()) {
                // For example, services with vehicle lists [] and ["V1","V2"] set vin to "V1" in
                // the loop, and ownedVehicles ["V9"] then overwrites it with "V9"; without owned
                // vehicles, vin stays "V1".
                target.vin = dto.ownedVehicles.get(0);
            }
        }
        return target;
    }

    /**
     * Builds the request body for a profile change from plain values; sex goes through
     * Sex.fromValue and the mileage unit through valueOf by constant name, each left null for null
     * input.
     */
    public static UpdateCustomerDto toUpdateCustomer(String firstName, String lastName, String phone, String cellphone,
                                                     String birthday, String sex, String street, String postalCode,
                                                     String city, Customer.DistanceUnit mileageUnit,
                                                     Boolean analyticsEnabled) {
        UpdateCustomerDto target = new UpdateCustomerDto();
        target.firstName = firstName;
        target.lastName = lastName;
        target.phone = phone;
        target.cellphone = cellphone;
        target.birthday = birthday;
        target.sex = sex == null ? null : UpdateCustomerDto.Sex.fromValue(sex);
        // An address object is always attached, even when street, postal code and city are all
        // null, and its country is never set here.
        UpdateAddressDto address = new UpdateAddressDto();
        address.street = street;
        address.postalCode = postalCode;
        address.city = city;
        target.address = address;
        target.mileageUnit = mileageUnit == null ? null : UpdateCustomerDto.MileageUnit.valueOf(mileageUnit.name());
        target.analyticsEnabled = analyticsEnabled;
        return target;
    }
}
