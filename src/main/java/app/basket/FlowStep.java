/*
 * Empty interface with no members, so implementing it adds only a shared type.
 */
package app.basket;

public interface FlowStep {
}
