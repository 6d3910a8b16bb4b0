package configuration

/** The configuration the list screens share. */
class SharedConfig
