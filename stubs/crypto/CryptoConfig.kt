// Stand-in for the media library's CryptoConfig (renamed package); nothing reads it.
package crypto

interface CryptoConfig
