/*
 * immutable profile record whose sixteen fields are all nullable and optional. The serialization
 * plugin constructor takes decoded values plus a presence mask and keeps each value only when its
 * bit is set, storing null otherwise, so a missing field and an explicit null both end up null.
 * TariffPayloadSerializers acts as its companion
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProfileDto {
    /**
     * boxed types let null stand for a field the input did not carry
     */
    public final Boolean active;
    public final Integer year;
    public final Integer month;
    public final Integer day;
    public final Integer limit;
    public final Boolean isPremium;
    public final Boolean isBlocked;
    public final String firstName;
    public final String lastName;
    public final Integer age;
    public final String avatarUrl;
    public final String website;
    public final Integer rank;
    public final String bio;
    public final Button2 extra;
    public final Boolean isTest;
    
    
    @NotNull
    public final static TariffPayloadSerializers Companion = new TariffPayloadSerializers();
    
    /**
     * each parameter's presence bit is 1 shifted by its position in this list, from active at 1 up
     * to isTest at 32768
     */
    public ProfileDto(int seen, Boolean active, Integer year, Integer month, Integer day, Integer limit, Boolean isPremium, Boolean isBlocked, String firstName, String lastName, Integer age, String avatarUrl, String website, Integer rank, String bio, Button2 extra, Boolean isTest) {
        super();
        // no field is required; absent ones stay null
        if ((seen & 0) != 0) {
            // unreachable, since seen & 0 is zero for every mask
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, GroupItemDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // for seen = 129 (1 + 128) only active and firstName keep their arguments; every other
            // field is set to null even if a non-null argument was passed
            if ((seen & 1) == 0) {
                this.active = null;
            } else {
                this.active = active;
            }
            if ((seen & 2) == 0) {
                this.year = null;
            } else {
                this.year = year;
            }
            if ((seen & 4) == 0) {
                this.month = null;
            } else {
                this.month = month;
            }
            if ((seen & 8) == 0) {
                this.day = null;
            } else {
                this.day = day;
            }
            if ((seen & 16) == 0) {
                this.limit = null;
            } else {
                this.limit = limit;
            }
            if ((seen & 32) == 0) {
                this.isPremium = null;
            } else {
                this.isPremium = isPremium;
            }
            if ((seen & 64) == 0) {
                this.isBlocked = null;
            } else {
                this.isBlocked = isBlocked;
            }
            if ((seen & 128) == 0) {
                this.firstName = null;
            } else {
                this.firstName = firstName;
            }
            if ((seen & 256) == 0) {
                this.lastName = null;
            } else {
                this.lastName = lastName;
            }
            if ((seen & 512) == 0) {
                this.age = null;
            } else {
                this.age = age;
            }
            if ((seen & 1024) == 0) {
                this.avatarUrl = null;
            } else {
                this.avatarUrl = avatarUrl;
            }
            if ((seen & 2048) == 0) {
                this.website = null;
            } else {
                this.website = website;
            }
            if ((seen & 4096) == 0) {
                this.rank = null;
            } else {
                this.rank = rank;
            }
            if ((seen & 8192) == 0) {
                this.bio = null;
            } else {
                this.bio = bio;
            }
            // extra follows the same rule at bit 14 (16384)
            if ((seen & 16384) == 0) {
                this.extra = null;
            } else {
                this.extra = extra;
            }
            // bit 15 is the last one tested; higher bits in seen are ignored
            if ((seen & 32768) == 0) {
                this.isTest = null;
            } else {
                this.isTest = isTest;
            }
        }
    }
}
