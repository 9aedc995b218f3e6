# Sample sound part, served by the stub server (stubs/README.md).
# The app downloads and records it; nothing in the app reads its content.
