package app.screens

/**
 * The screen that AppServices.resolveInitFeatures builds its feature bundle for; the view-model
 * factories pass it as their receiver.
 */
class Screen
