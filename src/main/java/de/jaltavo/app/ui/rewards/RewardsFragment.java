/*
 * Declares an empty class with no fields or methods.
 */
package de.jaltavo.app.ui.rewards;

public class RewardsFragment
{
}
