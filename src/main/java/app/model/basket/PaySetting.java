/*
 * Immutable value pairing an amount with a price; equality and hashing use both fields.
 */
package app.model.basket;


public final class PaySetting {
    public final int amount;
    public final int price;

    public PaySetting(int amount, int price) {
        this.amount = amount;
        this.price = price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaySetting)) {
            return false;
        }
        PaySetting paySetting = (PaySetting) obj;
        return this.amount == paySetting.amount && this.price == paySetting.price;
    }

    @Override
    public final int hashCode() {
        // Example: amount 2 and price 5 hash to 2*31+5 = 67.
        return Integer.hashCode(this.price) + (Integer.hashCode(this.amount) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("PaySetting(amount=").append(this.amount).append(", price=").append(this.price).append(")").toString();
    }
}
